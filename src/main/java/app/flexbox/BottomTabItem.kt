package app.flexbox

/** An entry that FlexboxBinder lays out as one selectable chip (timer options, filters, captions ...). */
interface BottomTabItem
