/*
 * Declares a Retrofit Rx GET on init/index; create it through createRxService, not createService.
 */
package api

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.InitIndexEntity
import io.reactivex.Observable
import retrofit2.http.GET

interface InitApi {

    @GET("init/index")
    fun getInitIndex(): Observable<BaseEntity<InitIndexEntity>>
}
