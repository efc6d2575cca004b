package app.text.spans

/** A plain monitor object for `synchronized` blocks. */
class Lock

/**
 * Each call returns a new Lock, so code that must exclude each other has to share one instance.
 */
object LockProvider {
    fun create(): Lock = Lock()
}
