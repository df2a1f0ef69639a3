package unnamed;

import com.google.crypto.tink.Parameters;

/**
 * Stand-in for Tink's Key, the base of legacy proto keys, under the name KeyTemplateHolder extends:
 * the same base as MapUtilsBase (MapUtils.kt), whose idOrNull and descriptor are getCode and getModule.
 */
public abstract class MapUtils extends MapUtilsBase implements BaseKey {
    /** The key id that the key's output prefix carries, or null. */
    public abstract Integer getCode();

    /** The key's parameters. */
    public abstract Parameters getModule();

    /** Tink's Key.getParameters: the key's parameters. */
    @Override
    public Object getParameters() {
        return getModule();
    }

    @Override
    public Integer idOrNull() {
        return getCode();
    }

    @Override
    public Parameters descriptor() {
        return getModule();
    }
}
