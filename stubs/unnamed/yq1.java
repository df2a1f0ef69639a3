package unnamed;

import com.google.crypto.tink.proto.KeyData;

/** Stand-in for Tink's proto KeyData.KeyMaterialType. */
public final class yq1 {
    /** Key material of a symmetric key. */
    public static final KeyData.KeyMaterialType SYMMETRIC = KeyData.KeyMaterialType.SYMMETRIC;
}
