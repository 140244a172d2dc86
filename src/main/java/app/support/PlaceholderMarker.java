package app.support;

public class PlaceholderMarker{

    public PlaceholderMarker(){

    }

}
