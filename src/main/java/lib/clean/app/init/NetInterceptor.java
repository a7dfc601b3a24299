package lib.clean.app.init;

/**
 * The network library's request interceptor; kept in NetConfig. No module calls it yet.
 */
public class NetInterceptor {
}
