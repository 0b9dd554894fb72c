package cn.evberex.myforecast.base.event;

public interface EventCodes {
    int addressChanged = 1025;
    int refreshWeather = 1026;
    int clearCache = 1027;
    int hintUpdated = 1028;
    int hintToggle = 1029;
    int settingsChanged = 1030;
}
