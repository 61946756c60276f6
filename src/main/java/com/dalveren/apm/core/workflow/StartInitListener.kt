package com.dalveren.apm.core.workflow

import com.dalveren.apm.base.config.ApmConfigManager

/**
 * Listens to user id changes of the common params: the remote config depends on the user, so it
 * is fetched again for the new one.
 */
object StartInitListener : (String, String) -> Unit {
    override fun invoke(oldUserId: String, newUserId: String) {
        ApmConfigManager.fetchRemote(true)
    }
}
