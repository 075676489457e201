package floating.ball

import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

interface WelcomeEggApi{
    @o_2(value = "api/welcome/egg/get")
    @e_2
    suspend fun fetchWelcomeEgg(@d_2 postData: Map<String, String>): FloatingBallModel
}
