/*
 * Extracts each file entry of the receiver zip archive into rootFolder and returns the paths
 * written, in archive order. Entries are lazily filtered, paired with a target file whose parent
 * folders are created, then copied one stream at a time while the archive stays open.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlin.io.copyTo
import kotlin.io.use

fun File.unzip(rootFolder: File): List<String> {
    val filePaths: MutableList<String> = mutableListOf()
    // The trailing separator keeps a sibling such as /data/outX from passing the prefix check for
    // /data/out; an entry like ../x resolves to /data/x and is dropped, as is one resolving to the
    // root itself.
    val rootPath = rootFolder.canonicalPath + File.separator
    ZipFile(this).use { zipFile ->
        zipFile
            .entries()
            .asSequence()
            // Skip entries whose path would resolve outside of the root folder
            .filter { File(rootFolder, it.name).canonicalPath.startsWith(rootPath) }
            .map { zipEntry ->
                val file = File(rootFolder, zipEntry.name)
                // Parent folders are made for directory entries too, before the next filter drops
                // them; FileOutputStream overwrites any file already at a target path.
                ZipIO(zipEntry, file).also { file.parentFile?.mkdirs() }
            }
            .filter { !it.entry.isDirectory }
            .forEach { (entry, output) ->
                filePaths.add(output.path)
                zipFile.getInputStream(entry).use { input ->
                    FileOutputStream(output).use(input::copyTo)
                }
            }
    }
    return filePaths
}
