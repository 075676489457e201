package invite

import xe0.d_2
import xe0.e_2
import xe0.o_2

/**
 * Both endpoints take the same field map and return an InviteResponse.
 */
interface InviteApi {
    @o_2("api/dev/invite/get")
    @e_2
    suspend fun getInvite(@d_2 postData: Map<String, String>): InviteResponse

    @o_2("api/dev/invite/update")
    @e_2
    suspend fun updateInvite(@d_2 postData: Map<String, String>): InviteResponse
}
