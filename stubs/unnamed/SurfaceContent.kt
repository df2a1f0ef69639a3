package unnamed

/** Stand-in for the composable that SurfaceContentLambda restarts, whose body the first commit does not hold: it emits nothing. */
object SurfaceComposable {
    /** Opens and closes its restart group, leaving SurfaceContentLambda as the scope's restart block. */
    @JvmStatic
    fun surface(model: SurfaceModel?, content: SurfaceContentSlot?, value: Float, action: (() -> Any?)?, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1170510834)
        composer.endRestartGroup()?.d = SurfaceContentLambda(model, content, value, action, changed, defaults)
    }
}

/** The model type SurfaceComposable.surface takes; the first commit shows none of its members. */
interface SurfaceModel

/** The content type SurfaceComposable.surface takes; the first commit shows none of its members. */
interface SurfaceContentSlot
