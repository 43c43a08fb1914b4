/*
 * Handles exceptions raised in a coroutine context, with behaviour fixed by which constructor
 * built it. Both constructors register the element under ExceptionHandlerKey.KEY and store one
 * object in target. The MessageNotifier constructor sets mode 0 and the ImageLoader constructor
 * sets mode 1. handleException switches on mode to decide how to cast and use target.
 */
package app.chat.attachments;

import app.ui.callbacks.MessageNotifier;

import coroutinecontext.ContextElement;
import coroutinecontext.ExecutionContext;

import errorhandling.ExceptionHandler;
import errorhandling.ExceptionHandlerKey;

import imaging.ImageLoader;

/**
 * Coroutine exception handler. In mode 0 it passes the exception message (or an empty
 * string) to a MessageNotifier; otherwise it only touches the held ImageLoader.
 */
public final class LoggingExceptionHandler extends ContextElement implements ExceptionHandler {
    /**
     * Mode 0 means target holds a MessageNotifier; any other value sends handleException to the
     * ImageLoader branch.
     */
    public final int mode;
    public final Object target;

    public LoggingExceptionHandler(ImageLoader imageLoader) {
        super(ExceptionHandlerKey.KEY);
        this.mode = 1;
        this.target = imageLoader;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        switch (mode) {
            case 0: {
                MessageNotifier messageNotifier = (MessageNotifier) target;
                String message = exception.getMessage();
                // A null message becomes the empty string, so notifyResult never gets null; for
                // example, an exception made with no message reports "".
                if (message == null) {
                    message = "";
                }
                messageNotifier.notifyResult(message);
                return;
            }
            default: {
                ((ImageLoader) target).getClass();
                return;
            }
        }
    }

    public LoggingExceptionHandler(MessageNotifier messageNotifier, int i) {
        super(ExceptionHandlerKey.KEY);
        this.mode = 0;
        this.target = messageNotifier;
    }
}
