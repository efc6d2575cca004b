/*
 * Plain JVM tests of FileDiskCache on a real temporary folder. One test commits an entry through
 * an editor and reads it back through a second cache on the same directory. The other shows the
 * least recently used entry is evicted once the size limit is passed.
 */
package app.cache

import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileDiskCacheTest {
    /**
     * The rule gives each test a fresh folder and removes it afterwards, so no entries carry over.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun committedEntryReadsBackAfterReopening() {
        val fs = FileSystem.SYSTEM
        val dir = folder.root.toOkioPath()
        // The Unconfined dispatcher runs the cache's work in the calling thread.
        val editor = FileDiskCache(1024, dir, fs, Dispatchers.Unconfined).openEditor("https://example.org/a.png")!!
        fs.write(editor.metadata) { writeUtf8("image/png") }
        fs.write(editor.data) { writeUtf8("pixels") }
        editor.commit()

        // A second instance on the same directory finds the committed metadata and data, so commit
        // persists the entry to disk.
        val snapshot = FileDiskCache(1024, dir, fs, Dispatchers.Unconfined).openSnapshot("https://example.org/a.png")!!
        assertEquals("image/png", fs.read(snapshot.metadata) { readUtf8() })
        assertEquals("pixels", fs.read(snapshot.data) { readUtf8() })
    }

    @Test
    fun leastRecentlyUsedEntryGoesPastMaxSize() {
        val fs = FileSystem.SYSTEM
        // The limit is 10 bytes and each entry is 6 bytes. After b is committed the total would be
        // 12, which is over 10, so the older a is evicted and b alone, at 6, fits.
        val cache = FileDiskCache(10, folder.root.toOkioPath(), fs, Dispatchers.Unconfined)
        for (key in listOf("a", "b")) {
            val editor = cache.openEditor(key)!!
            fs.write(editor.data) { writeUtf8("123456") }
            editor.commit()
        }
        assertNull(cache.openSnapshot("a"))
        assertNotNull(cache.openSnapshot("b"))
    }
}
