package fission

import free.tube.premium.dzapk.R

/** The view ids of the fans (fission) module's layouts. */
object ViewIds {
    @JvmField val actionButton = R.id.actionButton
    @JvmField val closeImage = R.id.closeImage
    @JvmField val clubList = R.id.clubList
    @JvmField val contentIcon = R.id.contentIcon
    @JvmField val contentTitle = R.id.contentTitle
    @JvmField val descriptionText = R.id.descriptionText
    @JvmField val footerFragmentContainer = R.id.footerFragmentContainer
    @JvmField val guideline = R.id.guideline
    @JvmField val guideline1 = R.id.guideline1
    @JvmField val guideline2 = R.id.guideline2
    @JvmField val guideline3 = R.id.guideline3
    @JvmField val guideline4 = R.id.guideline4
    @JvmField val guideline5 = R.id.guideline5
    @JvmField val guideline6 = R.id.guideline6
    @JvmField val guideline7 = R.id.guideline7
    @JvmField val guideline8 = R.id.guideline8
    @JvmField val headerFragmentContainer = R.id.headerFragmentContainer
    @JvmField val icon = R.id.icon
    @JvmField val itemIcon = R.id.itemIcon
    @JvmField val itemText = R.id.itemText
    @JvmField val label = R.id.label
    @JvmField val labelIcon = R.id.labelIcon
    @JvmField val labelTitle = R.id.labelTitle
    @JvmField val loadingImage = R.id.loadingImage
    @JvmField val lowerFragmentContainer = R.id.lowerFragmentContainer
    @JvmField val middleFragmentContainer = R.id.middleFragmentContainer
    @JvmField val title = R.id.title
    @JvmField val upperFragmentContainer = R.id.upperFragmentContainer
}
