package urls;

/**
 * The same request-address helper as UrlBuilder, under the name some callers use.
 */
public class UrlHelper extends UrlBuilder {
}
