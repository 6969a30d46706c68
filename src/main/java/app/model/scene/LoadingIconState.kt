/*
 * Icon states that pair loading or complete with visibility; the find methods swap loading and
 * complete but keep the visibility.
 */
package app.model.scene

enum class LoadingIconState(
    val isIcoEnabled: Boolean,
    val isIcoViewEnabled: Boolean,
    val isVisibled: Boolean
){
    LoadingTrue(false, false, true),
    LoadingFalse(false, false, false),
    CompleteTrue(true, true, true),
    CompleteFalse(true, false, false),
    ;

    val icoEnabled: Boolean get() = isIcoEnabled
    val icoViewEnabled: Boolean get() = isIcoViewEnabled
    val visible: Boolean get() = isVisibled

    /**
     * For example, LoadingTrue gives CompleteTrue and LoadingFalse gives CompleteFalse; each
     * visibility has a match, so first never throws.
     */
    fun findEnabledMatch(): LoadingIconState{
        return values().first { it.isIcoEnabled && it.isVisibled == isVisibled }
    }

    fun findDisabledMatch(): LoadingIconState{
        return values().first { !it.isIcoEnabled && it.isVisibled == isVisibled }
    }
}
