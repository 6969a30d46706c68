package app.ui.callbacks

/** The chosen scene's category, its name and icon beside the player: SceneDetailObserver, under the name the scene detail uses. */
typealias AutoScoreSceneDetailBinder2 = SceneDetailObserver
