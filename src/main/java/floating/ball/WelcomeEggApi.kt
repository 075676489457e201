package floating.ball

import xe0.d_2
import xe0.e_2
import xe0.o_2

interface WelcomeEggApi{
    @o_2(value = "api/welcome/egg/get")
    @e_2
    suspend fun fetchWelcomeEgg(@d_2 postData: Map<String, String>): FloatingBallModel
}
