package menu

// The menu being dispatched.
class MenuBuilder
