/*
 * Integer event codes shared by the event classes, numbered consecutively upward from 1025.
 */
package cn.evberex.myforecast.base.event;

public interface EventCodes {
    int addressChanged = 1025;
    int weatherScrolled = 1026;
    int toggleSpeech = 1027;
    int relocate = 1028;
    int hintToggle = 1029;
    int addressUpdated = 1030;
}
