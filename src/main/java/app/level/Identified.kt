package app.level

interface Identified {
    fun getId(): Int
}
