package core.app.main.module.result.item;

/**
 * The title row above the recommended items.
 */
public class HeaderItem extends ResultItem {
}
