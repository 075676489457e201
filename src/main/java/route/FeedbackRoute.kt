package route

import app.base2.BasePrivilege

/** Where the feedback pages route to: the feedback dialog, opened for the default privilege. */
object FeedbackRoute {
    val Feedback: BasePrivilege = BasePrivilege.DefaultPrivilege
}
