package modules;

/** The module install API. */
public final class ModuleApi {
}
