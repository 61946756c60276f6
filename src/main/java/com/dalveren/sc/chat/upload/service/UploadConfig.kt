/*
 * Holds upload settings: a provider for the user's token, app id and user id, plus the temp folder
 * name. Only the nested Builder can construct it.
 */
package com.dalveren.sc.chat.upload.service

class UploadConfig private constructor() {

    interface UserInfoProvider {
        fun getToken(): String
        fun getAppId(): Int
        fun getUserId(): Long
    }

    var userInfoProvider: UserInfoProvider? = null
    var tempFolder: String = ""

    fun setMaxRetries(maxRetries: Int) {

    }

    class Builder {
        /**
         * One instance per Builder: build() returns this same object, so setters called after
         * build() change configs already handed out.
         */
        private val config: UploadConfig = UploadConfig()

        fun setMaxRetries(maxRetries: Int): Builder {
            config.setMaxRetries(maxRetries)
            return this
        }

        fun setUserInfoProvider(userInfoProvider: UserInfoProvider): Builder {
            config.userInfoProvider = userInfoProvider
            return this
        }

        fun setTempFolder(tempFolder: String): Builder {
            config.tempFolder = tempFolder
            return this
        }

        fun build(): UploadConfig {
            return config
        }
    }

}
