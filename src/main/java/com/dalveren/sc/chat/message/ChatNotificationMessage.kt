/*
 * Models a chat notification carrying content, source, target, reference and an integer type.
 * notificationType and notificationContent are aliases that read and write type2 and content2, so
 * each pair shares one value. copy sets the fields declared here on a new instance and leaves the
 * rest to copyTo. equals and hashCode combine the base result with all five fields.
 */
package com.dalveren.sc.chat.message

class ChatNotificationMessage : ChatMessage() {

    var content2 : String? = null

    var source : String? = null

    var target : String? = null

    var type2 : Int = 0

    var reference : String? = null

    var notificationType: Int
        get() = type2
        set(value) {
            type2 = value
        }

    var notificationContent: String?
        get() = content2
        set(value) {
            content2 = value
        }

    override fun copy(): ChatMessage {
        val r = ChatNotificationMessage()
        r.type2 = type2
        r.content2 = content2
        r.source = source
        r.target = target
        r.reference = reference
        // Only the five fields above are set by hand; anything else the new instance gets comes
        // from copyTo.
        copyTo(r)
        return r
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of any other class never equals this one,
        // even with matching fields.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ChatNotificationMessage

        if (type2 != other.type2) return false
        if (content2 != other.content2) return false
        if (source != other.source) return false
        if (target != other.target) return false
        if (reference != other.reference) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + type2
        result = 31 * result + (content2?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    init {
        // Runs at construction, so every instance starts with type 9.
        type = 9
    }
}
