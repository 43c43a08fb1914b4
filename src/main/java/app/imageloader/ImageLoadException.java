/*
 * Unchecked exception for image loading failures that carries only a message.
 */
package app.imageloader;

public final class ImageLoadException extends RuntimeException {
    public ImageLoadException(String message) {
        super(message);
    }
}
