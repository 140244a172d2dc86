package app.support;

public class ReservedMarker {

}
