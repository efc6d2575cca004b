/*
 * Adapts an LRU file cache to Coil's DiskCache interface. Every caller key is turned into an MD5
 * hex name before it reaches the inner cache. Each entry holds two files, metadata at index 0 and
 * data at index 1. The snapshot and editor wrappers convert into each other, so a read can become
 * an edit and a commit can hand back a read.
 */
package app.cache

import coil.annotation.ExperimentalCoilApi
import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

@OptIn(ExperimentalCoilApi::class)
class FileDiskCache(
    override val maxSize: Long,
    override val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : DiskCache {

    /**
     * valueCount of 2 gives each entry exactly the two slots named by METADATA_INDEX and
     * DATA_INDEX.
     */
    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = dispatcher,
        maxSize = maxSize,
        appVersion = APP_VERSION,
        valueCount = 2
    )

    override fun edit(key: String): DiskCache.Editor? {
        // A null editor from the inner cache is passed on as null rather than wrapped.
        val internalEditor = cache.edit(key.hashKey()) ?: return null
        return DiskCacheEditorWrapper(internalEditor)
    }

    /**
     * Hashing gives every key a fixed 32-character lowercase hex name, whatever its length or
     * characters, so a URL full of slashes and query marks becomes a plain name. Two keys share an
     * entry only on an MD5 collision.
     */
    private fun String.hashKey(): String {
        return encodeUtf8().md5().hex()
    }

    override fun get(key: String): DiskCache.Snapshot? {
        val snapshot = cache[key.hashKey()] ?: return null
        return DiskCacheSnapshotWrapper(snapshot)
    }

    override val size: Long
        get() = cache.size()

    /**
     * The older and newer names of each operation call the same code, so the two cannot drift
     * apart.
     */
    override fun openSnapshot(key: String): DiskCache.Snapshot? = get(key)

    override fun openEditor(key: String): DiskCache.Editor? = edit(key)

    override fun remove(key: String): Boolean = cache.remove(key.hashKey())

    override fun clear() = cache.evictAll()

    companion object {
        private const val APP_VERSION = 1
        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
    }

    class DiskCacheSnapshotWrapper(
        private val snapshot: DiskLruCache.Snapshot
    ) : DiskCache.Snapshot {
        override fun closeAndEdit(): DiskCache.Editor? {
            val editor = snapshot.edit() ?: return null
            return DiskCacheEditorWrapper(editor)
        }

        override fun close() {
            snapshot.close()
        }

        override fun closeAndOpenEditor(): DiskCache.Editor? = closeAndEdit()

        override val data: Path
            get() = snapshot.file(DATA_INDEX)

        override val metadata: Path
            get() = snapshot.file(METADATA_INDEX)
    }

    class DiskCacheEditorWrapper(
        private val editor: DiskLruCache.Editor
    ) : DiskCache.Editor {
        override fun commitAndGet(): DiskCache.Snapshot? {
            val snapshot = editor.snapshot() ?: return null
            return DiskCacheSnapshotWrapper(snapshot)
        }

        override fun commit() {
            editor.commit()
        }

        override fun commitAndOpenSnapshot(): DiskCache.Snapshot? = commitAndGet()

        override fun abort() {
            editor.abort()
        }

        override val data: Path
            get() = editor.newFile(DATA_INDEX)

        override val metadata: Path
            get() = editor.newFile(METADATA_INDEX)
    }

}
