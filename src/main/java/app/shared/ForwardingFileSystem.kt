/*
 * Wraps another FileStore and forwards each overridden operation to it, changing two behaviours on
 * the way. Directory listings come back as a freshly sorted list. Writing a file first creates any
 * directories above it that do not exist yet. Metadata that carries a symlink target is rebuilt
 * field by field into a new FileMetadata.
 */
package app.shared

import lists.DoubleEndedList
import lists.ListSorting
import storage.ActiveGroup
import storage.FileMetadata
import storage.FileStore
import storage.FragmentDelegateLambda
import storage.FragmentSupplier
import storage.StoreProvider

class ForwardingFileSystem(

    @JvmField
    val delegate: FileStore
) : FileStore() {

    override fun remove(path: StoreProvider) {
        delegate.remove(path)
    }

    /**
     * Copies the delegate's children into a new ArrayList and sorts it with ListSorting, so
     * callers get that ordering whatever order the delegate yields.
     */
    override fun listChildren(dir: StoreProvider): List<StoreProvider> {
        val iterable = delegate.listChildren(dir)
        val list = ArrayList<StoreProvider>()
        for (child in iterable as Iterable<StoreProvider>) {
            list.add(child)
        }
        ListSorting.sort(list)
        return list
    }

    override fun readMetadata(path: StoreProvider): FileMetadata? {
        val metadata = delegate.readMetadata(path) ?: return null
        // Without a symlink target, the delegate's object is returned as is; otherwise a new
        // FileMetadata is built from the same values.
        val symlinkTarget = metadata.symlinkTarget as StoreProvider? ?: return metadata
        val regularFile = metadata.regularFile
        val directory = metadata.directory
        val size = metadata.size as Long?
        val createdAt = metadata.createdAt as Long?
        val modifiedAt = metadata.modifiedAt as Long?
        val accessedAt = metadata.accessedAt as Long?
        val extras = metadata.extras as Map<*, *>
        return FileMetadata(regularFile, directory, symlinkTarget, size, createdAt, modifiedAt, accessedAt, extras)
    }

    override fun openHandle(file: StoreProvider): FragmentDelegateLambda {
        return delegate.openHandle(file)
    }

    override fun close() {
        delegate.close()
    }

    override fun appendSink(file: StoreProvider): FragmentSupplier {
        return delegate.appendSink(file)
    }

    // Creates any missing parent directories, outermost first, before opening the file.
    override fun writeSink(file: StoreProvider): FragmentSupplier {
        var parent = file.parent()
        if (parent != null) {
            val missing = DoubleEndedList<StoreProvider>()
            // The walk stops at the first existing ancestor or at the root. addFirst puts each
            // newly found ancestor in front, so for a/b/c/file with only a existing the list is
            // [a/b, a/b/c], and makeDirectory creates a/b before a/b/c.
            while (parent != null && !exists(parent)) {
                missing.addFirst(parent)
                parent = parent.parent()
            }
            val iterator = missing.iterator()
            while (iterator.hasNext()) {
                makeDirectory(iterator.next() as StoreProvider)
            }
        }
        return delegate.writeSink(file)
    }

    override fun move(source: StoreProvider, target: StoreProvider) {
        delegate.move(source, target)
    }

    override fun readSource(file: StoreProvider): ActiveGroup {
        return delegate.readSource(file)
    }

    override fun makeDirectory(dir: StoreProvider) {
        delegate.makeDirectory(dir)
    }

    /**
     * Yields e.g. "ForwardingFileSystem(" plus the delegate's own string plus ")".
     */
    override fun toString(): String {
        return "${ForwardingFileSystem::class.simpleName}($delegate)"
    }
}
