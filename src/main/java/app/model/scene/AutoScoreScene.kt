/*
 * Describes the six auto-score scenes, five driving scenes plus All, each bundling the resource
 * ids, label and UI element key a screen needs to draw that scene's category, icon, colours and
 * detail texts. Each constant also overrides two selectors that pull its own score out of either
 * an AutoScoreSummary or an AutoScoreViewModel.GraphPoint, so callers can loop over the scenes and
 * read the matching value without branching on the scene. sceneIndex, sceneOrder and declaration
 * order are three separate orderings, and they do not agree with one another.
 */
package app.model.scene

import app.data.stats.AutoScoreSummary
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import jp.co.honda.logr2.R

/**
 * sceneIndex and sceneOrder are independent of ordinal. For the five driving scenes sceneOrder is
 * always sceneIndex plus 2, while All has sceneIndex 5 but sceneOrder 1. Sorting values() by
 * sceneOrder therefore gives All, acceleration, deceleration, turning, straight, composite,
 * whereas declaration order puts straight before turning. The three scene-detail colour ids hold
 * the another, average and current variants of the scene's colour.
 */
enum class AutoScoreScene (
    val sceneIndex: Int,
    val sceneOrder: Int,
    val categoryTextId: Int,
    val colorId: Int,
    val fadeColorId: Int,
    val iconId: Int,
    val iconSelectedId: Int,
    val label: String,
    val detailTitleId: Int,
    val detailSubtitleId: Int,
    val iconKey: UiElementId,
    val anotherSceneColorId: Int,
    val averageSceneColorId: Int,
    val currentSceneColorId: Int
) {
    acceleration(
        sceneIndex = 0,
        sceneOrder = 2,
        categoryTextId = R.string.sceneCategory_001_004,
        colorId = R.color.auto_score_acceleration,
        fadeColorId = R.color.auto_score_acceleration_fade,
        iconId = R.drawable.auto_score_acceleration,
        iconSelectedId = R.drawable.auto_score_acceleration_clicked,
        label = "acceleration",
        detailTitleId = R.string.sceneDetail_003_002_1,
        detailSubtitleId = R.string.sceneDetail_003_001_1,
        iconKey = UiElementId.AUTO_SCORE_5SCENE_ICO_ACC,
        anotherSceneColorId = R.color.auto_score_scene_detail_acceleration_another_scene,
        averageSceneColorId = R.color.auto_score_scene_detail_acceleration_average_scene,
        currentSceneColorId = R.color.auto_score_scene_detail_acceleration_current_scene
    ) {
        // Reads the summary's acceleration average; a null field is returned unchanged, so callers
        // must handle a missing score.
        override fun selectFromSummary(data: AutoScoreSummary): Int? {
            return data.avgAcc
        }

        // Reads the acceleration score of one graph point, the per-point counterpart of the
        // summary average above.
        override fun selectFromViewModel(data: AutoScoreViewModel.GraphPoint): Int? {
            return data.accelerationScore
        }
    },
    deceleration(
        sceneIndex = 1,
        sceneOrder = 3,
        categoryTextId = R.string.sceneCategory_001_005,
        colorId = R.color.auto_score_deceleration,
        fadeColorId = R.color.auto_score_deceleration_fade,
        iconId = R.drawable.auto_score_deceleration,
        iconSelectedId = R.drawable.auto_score_deceleration_clicked,
        label = "deceleration",
        detailTitleId = R.string.sceneDetail_003_002_2,
        detailSubtitleId = R.string.sceneDetail_003_001_2,
        iconKey = UiElementId.AUTO_SCORE_5SCENE_ICO_DEC,
        anotherSceneColorId = R.color.auto_score_scene_detail_deceleration_another_scene,
        averageSceneColorId = R.color.auto_score_scene_detail_deceleration_average_scene,
        currentSceneColorId = R.color.auto_score_scene_detail_deceleration_current_scene
    ) {
        override fun selectFromSummary(data: AutoScoreSummary): Int? {
            return data.avgDec
        }

        override fun selectFromViewModel(data: AutoScoreViewModel.GraphPoint): Int? {
            return data.decelerationScore
        }
    },
    /**
     * Declared before turning, yet it has sceneIndex 3 and sceneOrder 5, so straight's ordinal is
     * 2 while turning's is 3; code that indexes by sceneIndex must not use ordinal instead.
     */
    straight(
        sceneIndex = 3,
        sceneOrder = 5,
        categoryTextId = R.string.sceneCategory_001_007,
        colorId = R.color.auto_score_staight,
        fadeColorId = R.color.auto_score_staight_fade,
        iconId = R.drawable.auto_score_straight,
        iconSelectedId = R.drawable.auto_score_straight_clicked,
        label = "straight",
        detailTitleId = R.string.sceneDetail_003_002_4,
        detailSubtitleId = R.string.sceneDetail_003_001_4,
        iconKey = UiElementId.AUTO_SCORE_5SCENE_ICO_STA,
        anotherSceneColorId = R.color.auto_score_scene_detail_straight_another_scene,
        averageSceneColorId = R.color.auto_score_scene_detail_straight_average_scene,
        currentSceneColorId = R.color.auto_score_scene_detail_straight_current_scene
    ) {
        override fun selectFromSummary(data: AutoScoreSummary): Int? {
            return data.avgStr
        }

        override fun selectFromViewModel(data: AutoScoreViewModel.GraphPoint): Int? {
            return data.straightScore
        }
    },
    /**
     * Resource suffixes follow sceneIndex, not declaration order: turning's sceneIndex 2 pairs
     * with detail suffix 3 and category 006, just as straight's 3 pairs with 4 and 007.
     */
    turning(
        sceneIndex = 2,
        sceneOrder = 4,
        categoryTextId = R.string.sceneCategory_001_006,
        colorId = R.color.auto_score_turning,
        fadeColorId = R.color.auto_score_turning_fade,
        iconId = R.drawable.auto_score_turning,
        iconSelectedId = R.drawable.auto_score_turning_clicked,
        label = "turning",
        detailTitleId = R.string.sceneDetail_003_002_3,
        detailSubtitleId = R.string.sceneDetail_003_001_3,
        iconKey = UiElementId.AUTO_SCORE_5SCENE_ICO_TUR,
        anotherSceneColorId = R.color.auto_score_scene_detail_turning_another_scene,
        averageSceneColorId = R.color.auto_score_scene_detail_turning_average_scene,
        currentSceneColorId = R.color.auto_score_scene_detail_turning_current_scene
    ) {
        override fun selectFromSummary(data: AutoScoreSummary): Int? {
            return data.avgTur
        }

        override fun selectFromViewModel(data: AutoScoreViewModel.GraphPoint): Int? {
            return data.turningScore
        }
    },
    composite(
        sceneIndex = 4,
        sceneOrder = 6,
        categoryTextId = R.string.sceneCategory_001_008,
        colorId = R.color.auto_score_composite,
        fadeColorId = R.color.auto_score_composite_fade,
        iconId = R.drawable.auto_score_composite,
        iconSelectedId = R.drawable.auto_score_composite_clicked,
        label = "composite",
        detailTitleId = R.string.sceneDetail_003_002_5,
        detailSubtitleId = R.string.sceneDetail_003_001_5,
        iconKey = UiElementId.AUTO_SCORE_5SCENE_ICO_CMP,
        anotherSceneColorId = R.color.auto_score_scene_detail_composite_another_scene,
        averageSceneColorId = R.color.auto_score_scene_detail_composite_average_scene,
        currentSceneColorId = R.color.auto_score_scene_detail_composite_current_scene
    ) {
        override fun selectFromSummary(data: AutoScoreSummary): Int? {
            return data.avgCom
        }

        override fun selectFromViewModel(data: AutoScoreViewModel.GraphPoint): Int? {
            return data.compositeScore
        }
    },
    /**
     * All covers the whole score rather than one scene. It sorts first by sceneOrder 1, takes
     * literal numbers for its category and icon ids and 0 for its detail title, subtitle and three
     * scene-detail colour ids, and is the only entry whose label is not a lowercase English word.
     */
    All(
        sceneIndex = 5,
        sceneOrder = 1,
        categoryTextId = 1,
        colorId = R.color.auto_score_total,
        fadeColorId = R.color.auto_score_total_fade,
        iconId = 2131230833,
        iconSelectedId = 2131230834,
        label = "合計",
        detailTitleId = 0,
        detailSubtitleId = 0,
        iconKey = UiElementId.AUTO_SCORE_5SCENE_ICO_AVE,
        anotherSceneColorId = 0,
        averageSceneColorId = 0,
        currentSceneColorId = 0
    ) {
        // Reads the overall average score rather than any per-scene average.
        override fun selectFromSummary(data: AutoScoreSummary): Int? {
            return data.avgScore
        }

        // Reads the point's total score, the per-point counterpart of avgScore above.
        override fun selectFromViewModel(data: AutoScoreViewModel.GraphPoint): Int? {
            return data.totalScore
        }
    };

    /**
     * 選択をおこなう
     * @param data サマリー
     */
    abstract fun selectFromSummary(data: AutoScoreSummary): Int?

    /**
     * 選択をおこなう
     * @param data ViewModelのデータ
     */
    abstract fun selectFromViewModel(data: AutoScoreViewModel.GraphPoint): Int?
}
