package app.ui.callbacks

/** The Auto Score graph (the 5-scene time chart) is AutoScoreController, under the name its callers use. */
typealias AutoScoreGraphFragment = AutoScoreController
