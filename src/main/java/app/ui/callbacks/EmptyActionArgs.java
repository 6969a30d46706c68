package app.ui.callbacks;

/**
 * LapDetailToScoreDetailAction のコンストラクタに渡す目印用のクラス
 */
public class EmptyActionArgs {
}
