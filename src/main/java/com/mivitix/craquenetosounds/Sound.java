package com.mivitix.craquenetosounds;

/** A sound: its name and the names of its audio and image resources. */
public class Sound {
    final String name;
    final String audio;
    final String image;

    public Sound(String name, String audio, String image) {
        this.name = name;
        this.audio = audio;
        this.image = image;
    }
}
