/*
 * Loads a movie record by id, choosing the plain or the mixed lookup by movie type, and stores it
 * on the view model. It then opens the record's file in the app's files directory with a new
 * MediaMetadataRetriever. Status goes to DO, then to SUCCESS, or to FAILURE01 when no record is
 * found or the file cannot be opened.
 */
package app.viewmodel.jobs

import android.media.MediaMetadataRetriever
import app.datalog.repository.getMixedMovie
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.viewmodel.MovieEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 動画IDより動画データを取得し、MediaMetadataRetrieverをセットする
 */
suspend fun getMovie(
    mViewModel: MovieEditViewModel,
    movieType: MovieType,
    movieId: Long,
){
    // STATUS更新
    mViewModel.status.value = ProcessState.DO // 処理中
    var movieName: String? = null

    when(movieType){
        MovieType.PHOTOGRAPH -> {
            mViewModel.movieRepository.getMovie(movieId)?.let {
                mViewModel.movieData = it
                movieName = it.name
            }
        }
        MovieType.MIXED -> {
            // Only the mixed lookup is switched to the IO dispatcher; the photograph lookup is
            // called in the current context.
            withContext(Dispatchers.IO){
                getMixedMovie(mViewModel.movieRepository,movieId)
            }?.let{
                mViewModel.mixedMovieData = it
                movieName = it.name
            }
        }
    }

    if(movieName != null){
        val path =  "${(mViewModel.getApplication<MyApplication>()).filesDir}/$movieName"
        // MediaMetadataRetrieverにSET
        mViewModel.retriever = MediaMetadataRetriever()
        try {
            // setDataSource throws a RuntimeException when the path cannot be opened, and the new
            // retriever stays assigned to the view model even then.
            mViewModel.retriever!!.setDataSource(path)
        } catch (e: RuntimeException) {
            mViewModel.status.value = ProcessState.FAILURE01 // 失敗
            return
        }
        mViewModel.status.value = ProcessState.SUCCESS // 成功
    }else{
        mViewModel.status.value = ProcessState.FAILURE01 // 失敗
    }
}
