package com.renvivex.sports.fantasy.ui.demo.modal

/**
 * Sealed, so a when over these events must handle every object below.
 */
sealed class ModalDemoEvent {
    /** Close the modal. */
    object Close : ModalDemoEvent()
    
    /** Change background color demo. */
    object ChangeBackground : ModalDemoEvent()
    
    /** Show a simple modal as a fragment on top. */
    object ShowSimpleModalAsFragment : ModalDemoEvent()
}
