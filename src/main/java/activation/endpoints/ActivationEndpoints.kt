package activation.endpoints

import netbase.GlobalHost

/** Where activation reports: the app backend's host and its did, install and sign-in paths. */
class ActivationEndpoints {
    val host: String = GlobalHost().getHost()
    val didPath = "api/activation/did"
    val installPath = "api/activation/install"
    val signinPath = "api/activation/signin"
}
