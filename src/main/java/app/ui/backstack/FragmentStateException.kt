package app.ui.backstack

//用来定位问题
internal class FragmentStateException(msg: String) : IllegalStateException(msg)
