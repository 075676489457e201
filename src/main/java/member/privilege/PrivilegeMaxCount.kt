package member.privilege

import com.google.gson.annotations.SerializedName

/**
 * 会员权益的最大次数实体
 */
data class PrivilegeMaxCount(
    @SerializedName("new_user") var newUser: Int,
    @SerializedName("hd_privilege_max_count") var hdPrivilegeMaxCount: Int,
    @SerializedName("download_privilege_max_count") var downloadPrivilegeMaxCount: Int,
    @SerializedName("background_privilege_max_count") var backgroundPrivilegeMaxCount: Int,
    @SerializedName("popup_privilege_max_count") var popupPrivilegeMaxCount: Int
)
