package unnamed;

public final class KeyTemplateHolder extends MapUtils {
    public final fs parameters;

    public KeyTemplateHolder(fs parameters) {
        this.parameters = parameters;
    }

    @Override
    public final Integer getCode() {
        return (Integer) parameters.idRequirement;
    }

    @Override
    public final fw2 getModule() {
        return new PrefixedKey((String) this.parameters.typeUrl, (g6) this.parameters.outputPrefixType);
    }

    public final PrefixKey buildPrimitive() {
        g6 outputPrefixType = (g6) this.parameters.outputPrefixType;
        Integer num = (Integer) this.parameters.idRequirement;
        if (outputPrefixType == g6.I) {
            return PrefixKey.of(new byte[0]);
        }
        if (outputPrefixType == g6.G) {
            return TinkKeyFactories.tinkKey(num);
        }
        if (outputPrefixType != g6.H && outputPrefixType != g6.J) {
            ErrorLogger.log("Unknown output prefix type");
            return null;
        }
        return TinkKeyFactories.legacyKey(num);
    }
}
