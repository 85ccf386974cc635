package com.my.app.ui.fragment.qa;

import java.util.List;

/**
 * One quiz question. secret is the right answer and equals one of the two answers.
 */
public class Item {

  public int id;
  public String question;
  public List<String> answers;
  public String secret;
}
