package lib.clean.app.init;

/**
 * The server call that refreshes the app token; kept in TokenConfig. No module calls it yet.
 */
public class TokenApi {
}
