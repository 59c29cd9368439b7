package app.home.fragment

import androidx.fragment.app.Fragment

/** Holds the fragment whose activity the home actions open their screens from. */
class ConfigUrlOpener(val fragment: Fragment)
