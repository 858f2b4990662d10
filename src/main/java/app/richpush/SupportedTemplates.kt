package app.richpush

/**
 * Lookup sets of the template type keys the SDK currently renders.
 *
 * The `collapsed` set contains templates valid in the compact view; the
 * `expanded` set also includes richer templates (carousel, banner-text).
 *
 * [RichPushEvaluator.isValidTemplate] checks against these sets to guard
 * notification creation.
 */
internal object SupportedTemplates {
    val collapsedTypes = setOf(
        "stylizedBasic",
        "imageBanner",
        "timer",
        "timerWithProgressbar"
    )
    val expandedTypes = setOf(
        "stylizedBasic",
        "imageCarousel",
        "imageBanner",
        "imageBannerText",
        "timer",
        "timerWithProgressbar"
    )
    private val collapsedTypesAlt = setOf(
        "stylizedBasic",
        "imageBanner",
        "timer",
        "timerWithProgressbar"
    )
    private val expandedTypesAlt = setOf(
        "stylizedBasic",
        "imageCarousel",
        "imageBanner",
        "imageBannerText",
        "timer",
        "timerWithProgressbar"
    )
}
