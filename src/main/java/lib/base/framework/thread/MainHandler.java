/*
 * A subclass of MainThread that adds nothing, so it inherits the static main-looper handler and
 * post.
 */
package lib.base.framework.thread;

import lib.core.base.thread.MainThread;

public class MainHandler extends MainThread {
}
