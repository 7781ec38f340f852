package memorycache;

/** The key of a cached bitmap. */
public final class CacheKey {
}
