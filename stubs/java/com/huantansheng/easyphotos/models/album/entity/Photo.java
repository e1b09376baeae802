// Stand-in for the EasyPhotos crop fork (Photo): a picked image file, with the path of its cropped copy when cropping was asked for.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public String name;
    public String path;
    public String type;
    public String cropPath;

    public Photo(String name, String path, String type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }
}
