/*
 * Converts cached values between forms. Kind 0 passes the value through unchanged, and IDENTITY is
 * a shared instance of that kind. Any other kind takes the ByteBuffer held in the cached batch,
 * turns it into a byte array, and returns that array wrapped in a SyncBlock.
 */
package buffers;

import blocks.SyncBlock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import slices.ByteSlice;

import holders.BufferHolder;
import holders.ValueHolder;

import caching.BufferCache;

import options.LoadOptions;

import cache.CacheValue;

public final class ArrayBufferTransformer implements Transformer {
    /**
     * Stateless, so one shared instance can be reused wherever no conversion is wanted.
     */
    public static final ArrayBufferTransformer IDENTITY = new ArrayBufferTransformer(0);
    public final int kind;

    public ArrayBufferTransformer(int i) {
        this.kind = i;
    }

    @Override // buffers.Transformer
    public final CacheValue transform(CacheValue cacheValueBatch, LoadOptions requestOptions) {
        switch (this.kind) {
            case 0:
                // The same object is returned; the options are ignored.
                return cacheValueBatch;
            default:
                ValueHolder batch = (ValueHolder) cacheValueBatch.get();
                // The value must be a ValueHolder whose inner source is a BufferHolder, or the
                // casts throw.
                ByteBuffer source = ((BufferHolder) batch.inner.source).data.buffer;
                // Working on a read-only view leaves the cached buffer's position and contents
                // untouched.
                ByteBuffer readOnlyBuffer = source.asReadOnlyBuffer();
                AtomicReference atomicReference = BufferCache.cache;
                ByteSlice backingArray = null;
                if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
                    byte[] array = readOnlyBuffer.array();
                    int arrayOffset = readOnlyBuffer.arrayOffset();
                    // The slice records the backing array with the view's offset and limit.
                    backingArray = new ByteSlice(array, arrayOffset, readOnlyBuffer.limit());
                }
                byte[] bytes;
                // The backing array is only usable directly when it covers the whole buffer
                if (backingArray != null && backingArray.offset == 0 && backingArray.limit == ((byte[]) backingArray.data).length) {
                    bytes = readOnlyBuffer.array();
                } else {
                    // A second view is used so that resetting its position does not move the first
                    // view.
                    ByteBuffer copySource = readOnlyBuffer.asReadOnlyBuffer();
                    bytes = new byte[copySource.limit()];
                    ((Buffer) copySource).position(0);
                    copySource.get(bytes);
                }
                return new SyncBlock(bytes);
        }
    }
}
