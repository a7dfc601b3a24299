package lib.core.base.util.log;

/**
 * Builds the text of one log line.
 */
public interface LogFormatter {
    String format(LogEnvironment environment, String subTag, String msg);

    /**
     * "[environment] subTag: msg", without the brackets when there is no environment.
     */
    class DefaultFormatter implements LogFormatter {
        @Override
        public String format(LogEnvironment environment, String subTag, String msg) {
            String prefix = environment == null ? "" : "[" + environment.describe() + "] ";
            return prefix + subTag + ": " + msg;
        }
    }
}
