package unnamed;

/** Stand-in for material3's BasicAlertDialogOverride: shows a basic alert dialog. */
public interface ShapeProvider {
    void content(IconContainerBlock scope, Composer composer, int changed);
}
