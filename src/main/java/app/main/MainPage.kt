package app.main

/**
 * Marks the main screen and the page fragment it shows: pages opened over the main screen
 * (CollectedAlbumFragment.launch) look for the first created activity and its resumed fragment
 * that are MainPage, and add themselves into that fragment's container.
 */
interface MainPage
