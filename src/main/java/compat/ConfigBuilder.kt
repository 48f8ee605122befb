package compat

import android.content.ClipDescription
import android.net.Uri
import scheduling.PriorityConfig
import scheduling.SchedulerFlag

/**
 * One class in two roles, like TaggedHolder: the five-argument constructor keeps an input
 * content's values, and the one-argument constructor makes a builder of a priority's config.
 */
class ConfigBuilder {
    val kind: Int
    var uri: Uri? = null
    var description: ClipDescription? = null
    var linkUri: Uri? = null
    var inputFlags: Int = 0

    var flags: Set<SchedulerFlag>? = null
    var delta: Long? = null
    var maxAllowedDelay: Long? = null

    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?, kind: Int, inputFlags: Int) {
        this.kind = kind
        this.uri = uri
        this.description = description
        this.linkUri = linkUri
        this.inputFlags = inputFlags
    }

    /**
     * The input content fields stay null and zero in this role.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * delta, maxAllowedDelay and flags must all be set first; any null one throws
     * NullPointerException.
     */
    fun build(): PriorityConfig = PriorityConfig(delta!!, maxAllowedDelay!!, flags!!)
}
